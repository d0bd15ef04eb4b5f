package server;

/**
 * 只在测试里用：当作支付渠道通知了后端，把某用户最近一笔未付订单记为已付。
 * 应用和后端替代品自己没有任何路径能把订单记为已付。
 */
public final class TestPayments {

    private TestPayments() {
    }

    public static void payLatestOrder(BackendServer server, String userId) {
        synchronized (server.store) {
            Store.Order latest = null;
            for (Store.Order o : server.store.orders.values()) {
                if (o.uid.equals(userId) && !o.paid) {
                    latest = o;
                }
            }
            if (latest == null) {
                throw new AssertionError("用户 " + userId + " 没有未付订单");
            }
            server.wallet.applyPaid(latest);
        }
    }
}
