/*
 * Robolectric tests on API level 30 that check the generated resource classes against the packaged
 * resources: ids resolve back to their field names, the manifest uses the expected label and icon,
 * ad attributes parse, and three themes set the expected window flags.
 */
package com.cysalor.football.worldcup.challange;

import static android.R.attr.*;
import static org.junit.Assert.*;

import android.content.res.Resources;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(sdk = 30)
public class RTest {
    Resources res = RuntimeEnvironment.getApplication().getResources();

    @Test
    public void ids() throws Exception {
        // Styleable is skipped because its fields are attribute indices, not resource ids; the
        // package prefix is dropped and dots become underscores, so
        // "style/UnityThemeSelector.Translucent" matches field UnityThemeSelector_Translucent.
        for (var r : new Class<?>[] {R.class, com.unity3d.ads.R.class})
            for (var type : r.getClasses())
                for (var f : type.getFields())
                    if (!type.getSimpleName().equals("styleable"))
                        assertEquals(type.getSimpleName() + "/" + f.getName(),
                                res.getResourceName(f.getInt(null)).split(":")[1].replace('.', '_'));
    }

    @Test
    public void app() {
        var info = RuntimeEnvironment.getApplication().getApplicationInfo();
        assertEquals(R.string.app_name, info.labelRes);
        assertEquals(R.drawable.app_icon, info.icon);
    }

    @Test
    public void adsAttrs() {
        var set = Robolectric.buildAttributeSet().addAttribute(R.attr.adUnitId, "u").addAttribute(R.attr.adSize, "s");
        var a = res.obtainAttributes(set.build(), R.styleable.AdsAttrs);
        // Attribute adSizes is never set, so getString returns null, which concatenates as "null",
        // giving "usnull".
        assertEquals("us" + null, a.getString(R.styleable.AdsAttrs_adUnitId)
                + a.getString(R.styleable.AdsAttrs_adSize) + a.getString(R.styleable.AdsAttrs_adSizes));
    }

    @Test
    public void themes() {
        int[] window = {windowNoTitle, windowIsTranslucent, windowFullscreen};
        var s = "";
        for (int style : new int[] {R.style.UnityThemeSelector, R.style.UnityThemeSelector_Translucent, R.style.Theme_IAPTheme}) {
            var a = res.newTheme().obtainStyledAttributes(style, window);
            // Appends one digit per flag in array order: noTitle, translucent, fullscreen.
            for (int i = 0; i < 3; i++) s += a.getBoolean(i, false) ? 1 : 0;
        }
        // Three digits per style: "101" for the selector, "111" for its translucent variant, "110"
        // for the IAP theme.
        assertEquals("101111110", s);
    }
}
