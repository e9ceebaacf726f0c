package com.ms.sdk.managerad.load;

/**
 * Hears how an ad load ends: loaded, failed with a reason, or bid with a price.
 */
public interface LoadCallback<T> {
    void onLoaded(T item);

    void onError(T item, String message);

    /**
     * Only a bid passes price, token and union; onLoaded passes the item alone.
     */
    void onBidded(T item, double price, String token, String union);
}
