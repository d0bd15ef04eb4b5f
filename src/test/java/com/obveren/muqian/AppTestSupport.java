package com.obveren.muqian;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.obveren.myutils.http.RetrofitManger;

import java.util.concurrent.Callable;

import server.BackendServer;

/** 测试共用：本机起一个后端替代品，让应用连它；等回调时转主线程消息循环 */
public final class AppTestSupport {

    private static BackendServer server;

    private AppTestSupport() {
    }

    /** 每个测试一个新的后端（数据都在内存里），应用的 BASE_URL 指向它 */
    public static BackendServer startServer() {
        stopServer();
        server = BackendServer.start(0);
        RetrofitManger.BASE_URL = "http://127.0.0.1:" + server.getPort() + "/";
        return server;
    }

    public static void stopServer() {
        if (server != null) {
            server.stop();
            server = null;
        }
    }

    /** 反复处理主线程消息，直到条件成立；超时则失败 */
    public static void waitFor(String what, long millis, Callable<Boolean> condition) {
        long end = System.currentTimeMillis() + millis;
        try {
            while (true) {
                shadowOf(Looper.getMainLooper()).idle();
                if (condition.call()) {
                    return;
                }
                if (System.currentTimeMillis() > end) {
                    throw new AssertionError("timed out waiting for " + what);
                }
                Thread.sleep(20);
            }
        } catch (AssertionError e) {
            throw e;
        } catch (Exception e) {
            throw new AssertionError(what, e);
        }
    }
}
