package server;

/**
 * 测试用：直接调用后端替代品的 Java 方法（不经 HTTP），用于支付服务的到账通知等
 */
public final class TestBackend {

    private TestBackend() {
    }

    /** 后端的内存数据 */
    public static Store store(BackendServer server) {
        return server.store;
    }

    /** 支付服务通知订单已付：按订单生效（打赏到账、代理开通、分成） */
    public static void paid(BackendServer server, String orderId) {
        synchronized (server.store) {
            new WalletApi(server.store).applyPaid(server.store.orders.get(orderId));
        }
    }
}
