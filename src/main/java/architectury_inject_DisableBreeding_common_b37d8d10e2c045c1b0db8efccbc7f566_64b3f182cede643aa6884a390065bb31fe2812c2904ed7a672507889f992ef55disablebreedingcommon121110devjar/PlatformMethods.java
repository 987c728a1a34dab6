/*
 * Reports the loader target for this build, always returning the fixed string "fabric".
 */
package architectury_inject_DisableBreeding_common_b37d8d10e2c045c1b0db8efccbc7f566_64b3f182cede643aa6884a390065bb31fe2812c2904ed7a672507889f992ef55disablebreedingcommon121110devjar;

public final class PlatformMethods {
    public static String getCurrentTarget() {
        return "fabric";
    }
}
