/*
 * Sends CommonRequest and PageRequest bodies through the Retrofit BaseApiService to the ServerRule
 * server, using the same transformer chain as the modules, and checks what reaches the observer.
 * The two atomic fields are the only channel from the observer to the test: onResult fills result,
 * while onError fills error and still runs the base handler so its toast appears. settle polls
 * those fields, so each test subscribes before calling it.
 */
package com.evsatro.base.http;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.evsatro.base.base.BaseApiService;
import com.evsatro.base.common.CouponEntity;
import com.evsatro.base.common.GameEntity;
import com.evsatro.base.utils.PanZhiUtils;
import com.evsatro.core.http.ResponseThrowable;
import com.evsatro.core.http.RetrofitClient;
import com.evsatro.core.utils.RxUtils;
import com.evsatro.core.utils.Utils;
import com.evsatro.testing.ServerRule;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/**
 * The modules' request layer against the server stand-in: a CommonRequest carries its payload in
 * "action", ApiDisposableObserver hands a SUCCESS result on and turns any other code into an
 * error whose info is shown; a PageRequest asks for one page and PageResponse tells the rest.
 */
@RunWith(RobolectricTestRunner.class)
public class CommonRequestTest {

    /**
     * JUnit builds a new instance of the class for each test, so each test gets a fresh rule and
     * its own store.
     */
    @Rule
    public ServerRule server = new ServerRule();

    /**
     * Both stay null until the call is handled, and settle stops as soon as either is set.
     */
    private final AtomicReference<Object> result = new AtomicReference<>();
    private final AtomicReference<Throwable> error = new AtomicReference<>();

    private static BaseApiService api() {
        return RetrofitClient.getInstance().create(BaseApiService.class);
    }

    @Before
    public void setUp() {
        Utils.init(RuntimeEnvironment.getApplication());
    }

    /** Until the call is answered and handled (its first request may take longer than settle waits). */
    private void settle() {
        // At most 50 rounds; a call that never answers leaves both fields null, and the asserts
        // fail instead of the test hanging.
        for (int i = 0; i < 50 && result.get() == null && error.get() == null; i++) {
            server.settle();
        }
    }

    private <T> ApiDisposableObserver<T> observer() {
        return new ApiDisposableObserver<T>() {
            @Override
            public void onResult(T t) {
                result.set(t);
            }

            @Override
            public void onError(Throwable e) {
                error.set(e);
                // Calling super keeps the base handling, which is what shows the error info as the
                // toast checked in the second test.
                super.onError(e);
            }
        };
    }

    @Test
    @SuppressWarnings("unchecked")
    public void theActionReachesTheServerAndTheResultComesBack() {
        CommonRequest<Map<String, Object>> request = new CommonRequest<>();
        Map<String, Object> action = new HashMap<>();
        // gameId 2 narrows the list, so a single game with id 2 comes back.
        action.put("gameId", 2);
        request.setAction(action);

        api().allGame(request)
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .subscribe(this.<List<GameEntity>>observer());
        settle();

        assertNull(error.get());
        List<GameEntity> games = (List<GameEntity>) result.get();
        assertEquals(1, games.size());
        assertEquals(2, games.get(0).getId());
    }

    @Test
    public void aServerErrorCodeBecomesAnErrorWhoseInfoIsShown() {
        PanZhiUtils.saveToken(server.token("13800000001"));
        CommonRequest<Map<String, String>> request = new CommonRequest<>();
        Map<String, String> action = new HashMap<>();
        // Only the start time is sent; the server answers code 5000 with a message naming the
        // missing end time, and onError shows that message as a toast.
        action.put("easyTradeStartTime", "09:00");
        request.setAction(action);

        api().tradeTimeEdit(request)
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .subscribe(observer());
        settle();

        assertNull(result.get());
        assertEquals(5000, ((ResponseThrowable) error.get()).code);
        assertEquals("参数easyTradeEndTime不能为空", ShadowToast.getTextOfLatestToast());
    }

    @Test
    @SuppressWarnings("unchecked")
    public void aPageRequestGetsThatPageAndTheCountOfAll() {
        PanZhiUtils.saveToken(server.token("13800000001"));
        PageRequest<Map<String, Object>> request = new PageRequest<>();
        // Page 2 with 3 per page over 4 matching coupons: the page count is ceil(4 / 3) = 2, and
        // the second page holds only the fourth coupon, hence one record.
        request.setPage(2);
        request.setPageSize(3);
        Map<String, Object> action = new HashMap<>();
        // The status filter travels in action, apart from the page fields.
        action.put("couponsStatus", 0);
        request.setAction(action);

        api().couponList(request)
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .subscribe(this.<PageResponse<CouponEntity>>observer());
        settle();

        PageResponse<CouponEntity> page = (PageResponse<CouponEntity>) result.get();
        assertEquals(2, page.getPage());
        assertEquals(4, page.getTotal());
        assertEquals(2, page.getTotalPages());
        assertEquals(1, page.getRecords().size());
        assertEquals("C0005", page.getRecords().get(0).getCouponsCode());
    }
}
