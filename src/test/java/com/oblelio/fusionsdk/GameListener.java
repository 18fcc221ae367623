package com.oblelio.fusionsdk;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.oblelio.fusionsdk.listener.FsListener;

import java.lang.reflect.Proxy;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.CopyOnWriteArrayList;

/** The game's side: listener prints and records each FsListener callback with its arguments. */
class GameListener {
	final List<String> calls = new CopyOnWriteArrayList<>();
	final FsListener listener = (FsListener) Proxy.newProxyInstance(FsListener.class.getClassLoader(),
			new Class<?>[] {FsListener.class}, (proxy, method, args) -> {
				StringBuilder call = new StringBuilder(method.getName());
				for (Object arg : args == null ? new Object[0] : args) {
					call.append(' ').append(arg);
				}
				on(call.toString());
				return null;
			});

	/** Idles the main looper until found gives a value, for 5 s at most; null if none came. */
	static <T> T await(Callable<T> found) throws Exception {
		for (int i = 0; i < 100; i++) {
			shadowOf(Looper.getMainLooper()).idle();
			T value = found.call();
			if (value != null) {
				return value;
			}
			Thread.sleep(50);
		}
		return null;
	}

	/** Takes the first recorded call that starts with prefix, waiting for it as above. */
	String await(String prefix) throws Exception {
		return await(() -> {
			for (String call : calls) {
				if (call.startsWith(prefix) && calls.remove(call)) {
					return call;
				}
			}
			return null;
		});
	}

	void on(String call) {
		System.out.println("FsListener." + call);
		calls.add(call);
	}
}
