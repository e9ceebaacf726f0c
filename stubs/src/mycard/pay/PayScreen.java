/*
 * Stand-in for MyCard's pay screen (MyCard's pay SDK, an outside billing service, is not on this
 * host). It reads the request's order number, product name and amount, and answers at once
 * through the asking activity's onActivityResult: unpaid (RESULT_CANCELED, the user backed out)
 * unless a test's own call set `answerPaid`; then RESULT_OK with a PaySdkResult extra built from
 * the request.
 */
package mycard.pay;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import org.json.JSONException;
import org.json.JSONObject;

public class PayScreen extends Activity {
    public static final String ORDER_NO = "orderNo";
    public static final String PRODUCT_NAME = "productName";
    public static final String AMOUNT = "amount";
    public static final String TEST_SERVER = "testServer";
    public static final String OTHER_SETTING = "otherSetting";
    public static final String RESULT = "PaySdkResult";

    /** Set only by a test's own call: the user pays. */
    public static boolean answerPaid;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent request = getIntent();
        if (answerPaid) {
            try {
                JSONObject paid = new JSONObject()
                        .put(ORDER_NO, request.getStringExtra(ORDER_NO))
                        .put(PRODUCT_NAME, request.getStringExtra(PRODUCT_NAME))
                        .put(AMOUNT, request.getStringExtra(AMOUNT));
                setResult(RESULT_OK, new Intent().putExtra(RESULT, paid.toString()));
            } catch (JSONException e) {
                throw new IllegalStateException(e);
            }
        } else {
            setResult(RESULT_CANCELED);
        }
        finish();
    }
}
