package com.facebook.ads.a.b;

import com.facebook.ads.Ad;
import com.facebook.ads.AdListener;
import com.facebook.ads.internal.dynamicloading.DynamicLoaderFallback;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public final class e_2 implements InvocationHandler {
    public final List<Method> listenerMethods;
    public final List<Method> errorMethods;
    public final Map<Object, Ad> adsByProxy;
    public final List<Method> adMethods;
    public final Method loadAdMethod;
    public final Method loadAdWithDataMethod;
    public final Method errorReportMethod;

    public e_2(List<Method> listenerMethods, List<Method> errorMethods, Map<Object, Ad> adsByProxy, List<Method> adMethods, Method loadAdMethod, Method loadAdWithDataMethod, Method errorReportMethod) {
        this.listenerMethods = listenerMethods;
        this.errorMethods = errorMethods;
        this.adsByProxy = adsByProxy;
        this.adMethods = adMethods;
        this.loadAdMethod = loadAdMethod;
        this.loadAdWithDataMethod = loadAdWithDataMethod;
        this.errorReportMethod = errorReportMethod;
    }

    @Override
    public Object invoke(Object proxy, Method method, Object[] args) {
        if(method.getReturnType().isPrimitive()) {
            // primitive results get fixed default values
            if(method.getReturnType().equals(Boolean.TYPE)) {
                return Boolean.valueOf(false);
            } else if(method.getReturnType().equals(Integer.TYPE)) {
                return Integer.valueOf(-1);
            } else if(method.getReturnType().equals(Byte.TYPE)) {
                return Byte.valueOf((byte)-1);
            } else if(method.getReturnType().equals(Short.TYPE)) {
                return Short.valueOf((short)-1);
            } else if(method.getReturnType().equals(Long.TYPE)) {
                return Long.valueOf(-1L);
            } else if(method.getReturnType().equals(Double.TYPE)) {
                return Double.valueOf(0.0);
            } else if(method.getReturnType().equals(Float.TYPE)) {
                return Float.valueOf(0.0F);
            } else if(method.getReturnType().equals(Character.TYPE)) {
                return Character.valueOf('\u0000');
            } else if(method.getReturnType().equals(Void.TYPE)) {
                for (Method listenerMethod : this.listenerMethods) {
                    if(DynamicLoaderFallback.equalsMethods(method, listenerMethod)) {
                        DynamicLoaderFallback.sListenersMap.put(proxy, (AdListener)args[0]);
                        break;
                    }
                }

                Iterator<Method> iterator = this.errorMethods.iterator();
                while(iterator.hasNext()) {
                    Method errorMethod = iterator.next();
                    if(DynamicLoaderFallback.equalsMethods(method, errorMethod) && DynamicLoaderFallback.reportError(proxy, this.adsByProxy)) {
                        break;
                    }
                }

                return null;
            } else {
                return null;
            }
        } else if(method.getReturnType().equals(String.class)) {
            return "";
        } else {
            Object result = Proxy.newProxyInstance(DynamicLoaderFallback.class.getClassLoader(), new Class[]{method.getReturnType()}, this);
            for (Method adMethod : this.adMethods) {
                if(DynamicLoaderFallback.equalsMethods(method, adMethod)) {
                    for (Object arg : args) {
                        if(arg instanceof Ad) {
                            this.adsByProxy.put(result, (Ad) arg);
                        }
                    }
                }
            }

            if(DynamicLoaderFallback.equalsMethods(method, this.loadAdMethod)) {
                this.adsByProxy.put(args[1], (Ad)args[0]);
            }

            if(DynamicLoaderFallback.equalsMethods(method, this.loadAdWithDataMethod)) {
                this.adsByProxy.put(args[1], (Ad)args[0]);
            }

            if(DynamicLoaderFallback.equalsMethods(method, this.errorReportMethod)) {
                DynamicLoaderFallback.reportError(proxy, this.adsByProxy);
            }

            return result;
        }
    }
}
