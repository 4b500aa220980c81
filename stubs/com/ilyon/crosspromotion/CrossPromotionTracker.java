// Stand-in for the cross promotion library: told when a promotional ad is dismissed.
package com.ilyon.crosspromotion;

public interface CrossPromotionTracker {

    void adDissmissed(PromotionalAd ad);
}
