/*
 * Drives the order API directly through the app's Retrofit client, switching between two logged-in
 * accounts to check who may act at each step. Account 701 sends an intention to subject 701, and
 * account 702, which owns that subject, accepts it, which creates an order. The order then
 * advances through updateOrderStatus calls made by each party in turn, the first of them needing
 * an image, and ends with a one-time rating. Each step depends on the state the one before left in
 * the StandInServer store, so the order of calls is what is under test.
 */
package com.talsatra.jdsys.page.mine.ordermanage;

import static org.junit.Assert.assertEquals;

import com.talsatra.jdsys.api.ApiServer;
import com.talsatra.jdsys.api.RetrofitClient;
import com.talsatra.jdsys.base.BaseBean;
import com.talsatra.jdsys.base.BaseResponse;
import com.talsatra.jdsys.page.mine.TestUser;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import backend.StandInServer;

/**
 * The rules the intention and order screens rest on: who may handle an intention and when, which
 * party moves an order on at which status, rating once.
 */
@RunWith(RobolectricTestRunner.class)
public class OrderRulesTest {

    /**
     * Builds the minimal body that handleOrder and updateOrderStatus take: an id plus a status.
     * The status stays null in every updateOrderStatus call below.
     */
    private static BaseBean bean(String id, String status) {
        BaseBean bean = new BaseBean();
        bean.setId(id);
        bean.setStatus(status);
        return bean;
    }

    /**
     * Joins code and message so that a refusal is checked with a single equals against strings
     * such as "400 该意向单已处理".
     */
    private static String msg(BaseResponse response) {
        return response.getCode() + " " + response.getMsg();
    }

    @Test
    public void partiesAndStatuses() {
        StandInServer server = TestUser.login("13700000701", "od701x");
        ApiServer api = RetrofitClient.getApiServer();
        BaseBean intention = new BaseBean();
        intention.setOrderedId("701");
        intention.setDemandName("夹具设计");
        assertEquals(200, api.addIntention(intention).blockingFirst().getCode());
        // The intention id is read back from the store because the test checks only the code of
        // addIntention's response.
        String id = server.store.find("intention", "demandName", "夹具设计").get("id").getAsString();
        // The sender may not handle its own intention; only the recipient, logged in next, may.
        assertEquals("403 只能处理发给自己的意向单", msg(api.handleOrder(bean(id, "1")).blockingFirst()));

        TestUser.login("13700000702", "od702x");
        // Account 702 owns subject 701, so sending it the same intention is refused as sending to
        // its own subject.
        assertEquals("400 不能向自己的主体发送意向", msg(api.addIntention(intention).blockingFirst()));
        assertEquals(200, api.handleOrder(bean(id, "1")).blockingFirst().getCode());
        // Once the first handling has succeeded, a second one is refused, even with a different
        // status.
        assertEquals("400 该意向单已处理", msg(api.handleOrder(bean(id, "2")).blockingFirst()));
        // Accepting creates an order linked by intentionId. At this first status, a plain update
        // without an image is refused.
        String order = server.store.find("order", "intentionId", id).get("id").getAsString();
        assertEquals("400 当前订单状态不能进行此操作", msg(api.updateOrderStatus(bean(order, null)).blockingFirst()));

        // The recipient's first step needs an image URL, and resubmitting the same certificate
        // after it was accepted is refused.
        BaseBean certificate = bean(order, null);
        certificate.setImageUrl("http://127.0.0.1/files/c.png");
        assertEquals(200, api.updateOrderStatus(certificate).blockingFirst().getCode());
        assertEquals("400 电子凭证已提交", msg(api.updateOrderStatus(certificate).blockingFirst()));
        // At the next status the sender still cannot move the order on; the recipient must act
        // first, and only then does the sender's update succeed.
        TestUser.login("13700000701", "od701x");
        assertEquals("400 当前订单状态不能进行此操作", msg(api.updateOrderStatus(bean(order, null)).blockingFirst()));
        TestUser.login("13700000702", "od702x");
        assertEquals(200, api.updateOrderStatus(bean(order, null)).blockingFirst().getCode());
        TestUser.login("13700000701", "od701x");
        assertEquals(200, api.updateOrderStatus(bean(order, null)).blockingFirst().getCode());
        // The rating is accepted once and stored in bodyScore against bodyId 701; a second rating
        // of the same order is refused.
        BaseBean rating = bean(order, null);
        rating.setScore("5");
        assertEquals(200, api.updateOrderStatus(rating).blockingFirst().getCode());
        assertEquals("400 当前订单不能评价", msg(api.updateOrderStatus(rating).blockingFirst()));
        assertEquals("5", server.store.where("bodyScore", s -> "701".equals(s.get("bodyId").getAsString())).get(0).get("score").getAsString());
    }
}
