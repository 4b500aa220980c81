// Stand-in for the cross promotion library: a promotional ad.
package com.ilyon.crosspromotion;

public class PromotionalAd {
}
