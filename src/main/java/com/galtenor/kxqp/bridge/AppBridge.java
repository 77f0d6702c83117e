/*
 * Lazily gets an Application object by reflectively calling the static getInstance of
 * ApplicationProxy, and caches it in a static field. It forwards lifecycle calls to that object:
 * init invokes its attachBaseContext with the supplied context, and callOnCreate invokes its
 * onCreate. AppInitHandler calls init before callOnCreate, so the object is attached before it is
 * created. If the lookup fails, the exception is printed and the field stays null. Both calls then
 * do nothing, and the next call retries the lookup.
 */
package com.galtenor.kxqp.bridge;

import android.app.Application;
import android.content.Context;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class AppBridge {

	private static final String TAG = AppBridge.class.getSimpleName();
	
	private static Application application = null;
	
	private int state = -100;
	private Context context;
	
	private static AppBridge instance = null;
	
	public static AppBridge getInstance() {
	    if (instance == null) {
	    	instance = new AppBridge();
	    }
        return instance;
	}
	
	public final void init(Application app, Context context) {
        this.context = app;
		Application application = getApplication();
        if (application != null) {
            try {
                invokeMethod(application, "attachBaseContext", new Class[] {Context.class}, new Object[] {context});
            } catch (Throwable e) {
                e.printStackTrace();
            }
        }
	}
	
	private static Object invokeMethod(Object obj, String methodName, Class[] paramsType, Object[] params) throws InvocationTargetException {
		Object retObj = null;
		if (obj == null) {
			return retObj;
		}
		
		Class<?> cls = obj.getClass();
		try {
			// getDeclaredMethod searches only the object's own class, not its superclasses.
			// setAccessible allows the protected attachBaseContext to be called from outside.
			Method method = cls.getDeclaredMethod(methodName, paramsType);
			method.setAccessible(true);
			retObj = method.invoke(obj, params);
			
		} catch (NoSuchMethodException e) {
			e.printStackTrace();
		} catch (IllegalAccessException e) {
			e.printStackTrace();
		}
		
		return retObj;
	}
	
	private static Application getApplication() {
		if (application == null) {
			try {
				Class<?> cls = Class.forName("com.galtenor.kxqp.platform.ApplicationProxy");
				Method method = cls.getDeclaredMethod("getInstance");
				application = (Application) method.invoke(null);

			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		return application;
	}
	
	public static void callOnCreate() {
		Application application = getApplication();
		if (application != null) {
			application.onCreate();
		}
	}

}
