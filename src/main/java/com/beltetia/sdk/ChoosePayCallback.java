/*
 * Defines the callback through which the payment-method picker reports the tapped button.
 */
package com.beltetia.sdk;

public interface ChoosePayCallback
{
    void ChoosePayeTime(int choice);
}
