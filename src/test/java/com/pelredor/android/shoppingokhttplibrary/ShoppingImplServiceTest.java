/*
 * Tests drive the shopping client against a local MockWebServer that is started once per JVM and
 * whose base URL is handed to ShoppingOkhttpApp before each test. Each test enqueues one canned
 * response, calls one service method with a callback, and checks the recorded request: path,
 * method, headers, query signature or JSON body. It then pumps the Robolectric main looper until
 * the callback has run. Callbacks write into the instance fields, and the assertions read those
 * fields only after waitForCallback returns.
 */
package com.pelredor.android.shoppingokhttplibrary;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.pelredor.android.okhttplibrary.ErrorModel;
import com.pelredor.android.shoppingokhttplibrary.callback.CommoditySkusSearchCallBack;
import com.pelredor.android.shoppingokhttplibrary.callback.CreateOrderCallBack;
import com.pelredor.android.shoppingokhttplibrary.model.CommoditySkusSearchModel;
import com.pelredor.android.shoppingokhttplibrary.model.GetCouponsModel;
import com.pelredor.android.shoppingokhttplibrary.param.CommoditySkusSearchParam;
import com.pelredor.android.shoppingokhttplibrary.param.CreateOrderParam;
import com.pelredor.android.shoppingokhttplibrary.service.ShoppingServcie;

import org.apache.commons.codec.digest.DigestUtils;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.IOException;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.HttpUrl;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

/**
 * The mall client (ShoppingClient -> ShoppingImplService -> OkHttpHelper) against a local server.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class ShoppingImplServiceTest {

    /**
     * Static, so every test in the class shares one server and port; queued responses are served
     * in order, one per incoming request.
     */
    private static final MockWebServer server = new MockWebServer();

    static {
        try {
            // Started in the static initializer so that server.url is usable in setUp; a start
            // failure is rethrown unchecked and fails class initialization.
            server.start();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * JUnit creates a new instance for each test method, so these fields start as null or false in
     * every test.
     */
    private Object result;
    private Integer errorCode;
    private String errorMessage;
    private boolean onMainThread;
    /**
     * Set last by any callback; waitForCallback polls it to know delivery happened.
     */
    private boolean done;

    @Before
    public void setUp() {
        // Runs before every test; server.url("/") gives the base URL with a trailing slash, and
        // "token-1" is what the Authorization header checks expect.
        ShoppingOkhttpApp.initialize(RuntimeEnvironment.getApplication(), "token-1", server.url("/").toString());
    }

    @Test
    public void searchSendsSignedQueryAndDeliversModelOnMainThread() throws Exception {
        server.enqueue(new MockResponse().setBody(
                "{\"records\":[{\"title\":\"Green tea\",\"skuSalePrice\":1999,\"skuMarketPrice\":2999,"
                        + "\"skuLucencyImage\":\"http://img/tea.png\",\"recommendStatus\":true}]}"));
        CommoditySkusSearchParam param = new CommoditySkusSearchParam();
        param.setKeyword("tea");
        param.setCurrent("1");
        param.setSize(10);
        param.setPublishStatus(true);

        // onError is overridden too, so a failure still sets done and the test fails on the
        // errorCode check instead of waiting out the timeout.
        ShoppingClient.getService(ShoppingServcie.class).commoditySkusSearch("Z-APP", "10010013", param,
                new CommoditySkusSearchCallBack<CommoditySkusSearchModel>() {
                    @Override
                    public void onSuccess(Response response, CommoditySkusSearchModel model) {
                        record(model);
                    }

                    @Override
                    public void onError(Response response, int code, Exception e) {
                        errorCode = code;
                        done = true;
                    }
                });

        // Blocks for up to 5 s and returns null if nothing arrived, which the next assertion
        // catches.
        RecordedRequest request = server.takeRequest(5, TimeUnit.SECONDS);
        assertNotNull(request);
        assertEquals("GET", request.getMethod());
        HttpUrl url = request.getRequestUrl();
        assertEquals("/commodity/v1/search/skuCommodity", url.encodedPath());
        assertEquals("tea", url.queryParameter("keyword"));
        assertEquals("1", url.queryParameter("current"));
        assertEquals("10", url.queryParameter("size"));
        assertEquals("true", url.queryParameter("publishStatus"));
        // shopId is never set on the param, so it must not appear in the query at all.
        assertNull(url.queryParameter("shopId"));
        assertEquals("10010013", request.getHeader("Z-APP"));
        assertEquals("token-1", request.getHeader("Authorization"));
        // Recomputes the signature from the decoded query: every parameter except sign with a
        // non-empty value becomes "name=value". The pairs are sorted as strings, joined with '&'
        // and hashed to SHA-1 hex. For the four set values this gives
        // "current=1&keyword=tea&publishStatus=true&size=10" plus any other non-empty pair the
        // request carries.
        List<String> pairs = new ArrayList<>();
        for (String name : url.queryParameterNames()) {
            String value = url.queryParameter(name);
            if (!name.equals("sign") && value != null && !value.isEmpty()) {
                pairs.add(name + "=" + value);
            }
        }
        Collections.sort(pairs);
        assertEquals(DigestUtils.sha1Hex(join(pairs)), url.queryParameter("sign"));

        // The request checks come first because the callback is posted to the main looper, which
        // only runs when the test idles it.
        waitForCallback();
        assertNull(errorCode);
        assertTrue(onMainThread);
        // The cast is safe only because record stored the model from onSuccess; errorCode was
        // checked null just above.
        CommoditySkusSearchModel model = (CommoditySkusSearchModel) result;
        assertEquals(1, model.getRecords().size());
        assertEquals("Green tea", model.getRecords().get(0).getTitle());
        assertEquals(1999, model.getRecords().get(0).getSkuSalePrice());
        assertTrue(model.getRecords().get(0).isRecommendStatus());
    }

    @Test
    public void createOrderPostsJsonBodyAndReturnsOrderNumber() throws Exception {
        // The order number comes back in "obj", which GetCouponsModel exposes through getObj.
        server.enqueue(new MockResponse().setBody("{\"obj\":\"ORD-42\"}"));
        CreateOrderParam param = orderParam();

        ShoppingClient.getService(ShoppingServcie.class).createOrder("Z-APP", "10010013", param,
                new CreateOrderCallBack<GetCouponsModel>() {
                    @Override
                    public void onSuccess(Response response, GetCouponsModel model) {
                        record(model);
                    }
                });

        RecordedRequest request = server.takeRequest(5, TimeUnit.SECONDS);
        assertEquals("POST", request.getMethod());
        assertEquals("/order/v1/orders", request.getPath());
        // startsWith, because the header may carry a charset after the media type.
        assertTrue(request.getHeader("Content-Type").startsWith("application/json"));
        assertEquals("token-1", request.getHeader("Authorization"));
        // readUtf8 consumes the recorded buffer, so the body can be read only once here.
        JsonObject body = new JsonParser().parse(request.getBody().readUtf8()).getAsJsonObject();
        assertEquals(2600, body.get("payAmount").getAsInt());
        assertEquals("13800000000", body.getAsJsonObject("shipmentsAddress").get("mobile").getAsString());
        JsonObject commodity = body.getAsJsonArray("shopCommodityGroups").get(0).getAsJsonObject()
                .getAsJsonArray("commodities").get(0).getAsJsonObject();
        assertEquals("sku-1", commodity.get("skuId").getAsString());
        assertEquals(2, commodity.get("count").getAsInt());

        waitForCallback();
        assertTrue(onMainThread);
        assertEquals("ORD-42", ((GetCouponsModel) result).getObj());
    }

    @Test
    public void serverErrorReachesOnErrorWithReadableMessage() throws Exception {
        // A 500 status must route to onError with the status code, never to onSuccess.
        server.enqueue(new MockResponse().setResponseCode(500).setBody("{\"message\":\"库存不足\"}"));

        ShoppingClient.getService(ShoppingServcie.class).createOrder("Z-APP", "10010013", orderParam(),
                new CreateOrderCallBack<GetCouponsModel>() {
                    @Override
                    public void onSuccess(Response response, GetCouponsModel model) {
                        record(model);
                    }

                    @Override
                    public void onError(Response response, int code, Exception e) {
                        // The thread is checked before any other work. buffer().clone() reads a
                        // copy of the bytes the body source has already buffered, so the response
                        // body itself stays unread.
                        onMainThread = Looper.myLooper() == Looper.getMainLooper();
                        errorCode = code;
                        // Read the body the way the order screen does.
                        errorMessage = new com.google.gson.Gson().fromJson(response.body().source().buffer().clone()
                                .readString(Charset.forName("UTF-8")), ErrorModel.class).getMessage();
                        done = true;
                    }
                });

        assertNotNull(server.takeRequest(5, TimeUnit.SECONDS));
        waitForCallback();
        // Stays null because onSuccess never ran for the 500 response.
        assertNull(result);
        assertEquals(Integer.valueOf(500), errorCode);
        assertEquals("库存不足", errorMessage);
        assertTrue(onMainThread);
    }

    /**
     * Builds one order with one shop group holding one commodity: count 2 at 1300 each, and
     * payAmount 2600, which matches 2 × 1300.
     */
    private CreateOrderParam orderParam() {
        CreateOrderParam param = new CreateOrderParam();
        param.setPayAmount(2600);
        param.setPayMode(1);
        CreateOrderParam.ShipmentsAddressBean address = new CreateOrderParam.ShipmentsAddressBean();
        address.setName("Li");
        address.setMobile("13800000000");
        param.setShipmentsAddress(address);
        CreateOrderParam.ShopCommodityGroupsBean group = new CreateOrderParam.ShopCommodityGroupsBean();
        group.setShopId("shop-1");
        CreateOrderParam.ShopCommodityGroupsBean.CommoditiesBean commodity = new CreateOrderParam.ShopCommodityGroupsBean.CommoditiesBean();
        commodity.setSkuId("sku-1");
        commodity.setCount(2);
        commodity.setCommodityPrice(1300);
        List<CreateOrderParam.ShopCommodityGroupsBean.CommoditiesBean> commodities = new ArrayList<>();
        commodities.add(commodity);
        group.setCommodities(commodities);
        List<CreateOrderParam.ShopCommodityGroupsBean> groups = new ArrayList<>();
        groups.add(group);
        param.setShopCommodityGroups(groups);
        return param;
    }

    /**
     * Runs inside onSuccess; it notes whether delivery came on the main looper and sets done only
     * after result is stored.
     */
    private void record(Object model) {
        onMainThread = Looper.myLooper() == Looper.getMainLooper();
        result = model;
        done = true;
    }

    /**
     * Polls for up to 5 s of wall time. Each turn idles the main looper to run posted callbacks,
     * then sleeps 10 ms so the HTTP call on its background thread can finish. It fails with "no
     * callback" if done is never set.
     */
    private void waitForCallback() throws InterruptedException {
        long end = System.currentTimeMillis() + 5000;
        while (!done && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertTrue("no callback", done);
    }

    /**
     * Puts '&' only between parts: ["a=1","b=2"] gives "a=1&b=2", and an empty list gives an empty
     * string.
     */
    private static String join(List<String> parts) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < parts.size(); i++) {
            if (i > 0) {
                sb.append('&');
            }
            sb.append(parts.get(i));
        }
        return sb.toString();
    }
}
