package com.ms.sdk.unity;

/**
 * Sends one ad result to the game: the Unity function name, the message and the placement.
 */
public interface MsPolyProxyCallback {
    /**
     * The arguments arrive in this order: Unity function, message, placement id.
     */
    void invokeUnitySendMessage(String function, String message, String placementId);
}
