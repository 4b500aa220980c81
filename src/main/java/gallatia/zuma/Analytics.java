package gallatia.zuma;

public class Analytics {

    public static void setUser(String uid) {

    }

    public static void trackScreen(String screen_name) {


    }

    public static void trackEvent(final String category, final String action,
                                  final String label) {


    }

    public static void trackEvent(final String category, final String action,
                                  final String label, int value) {


    }

    public static void ecommerceTrans(final String Name, final double Revenue,
                                      final String CurrencyCode) {


    }

    public static void ecommerceItem(final String Name, final String Sku,
                                     final String Category, final double Price,
                                     final long Quantity, final String CurrencyCode) {


    }

    public static void firebaseEvent(final String EventName, final String Parms) {

    }
}
