package licensing;

/**
 * Stand-in for the card library's licence check (the licence itself is not available). It
 * always refuses, so DESFireFactory keeps its licence gate closed.
 */
public final class LicenseCheck {

    private LicenseCheck() {
    }

    public static boolean isFactoryLicensed() {
        return false;
    }

    public static boolean isEV1Licensed() {
        return false;
    }

    public static boolean isEV2Licensed() {
        return false;
    }

    public static boolean isNTAGLicensed() {
        return false;
    }
}
