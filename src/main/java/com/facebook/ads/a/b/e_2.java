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
    public final List a;
    public final List b;
    public final Map c;
    public final List d;
    public final Method e;
    public final Method f;
    public final Method g;

    public e_2(List listenerMethods, List errorMethods, Map adsByProxy, List adMethods, Method loadAdMethod, Method loadAdWithDataMethod, Method errorReportMethod) {
        this.a = listenerMethods;
        this.b = errorMethods;
        this.c = adsByProxy;
        this.d = adMethods;
        this.e = loadAdMethod;
        this.f = loadAdWithDataMethod;
        this.g = errorReportMethod;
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
                return Double.valueOf((double)0.0F);
            } else if(method.getReturnType().equals(Float.TYPE)) {
                return Float.valueOf((float)0.0F);
            } else if(method.getReturnType().equals(Character.TYPE)) {
                return Character.valueOf('\u0000');
            } else if(method.getReturnType().equals(Void.TYPE)) {
                for (Method listenerMethod : (List<Method>) this.a) {
                    if(DynamicLoaderFallback.equalsMethods(method, listenerMethod)) {
                        DynamicLoaderFallback.sListenersMap.put(proxy, (AdListener)args[0]);
                        break;
                    }
                }

                Iterator iterator = this.b.iterator();
                while(iterator.hasNext()) {
                    Method errorMethod = (Method)iterator.next();
                    if(DynamicLoaderFallback.equalsMethods(method, errorMethod) && DynamicLoaderFallback.reportError(proxy, this.c)) {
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
            Class[] protocolArray = new Class[]{method.getReturnType()};
            Object result = Proxy.newProxyInstance(DynamicLoaderFallback.class.getClassLoader(), protocolArray, this);
            for (Method adMethod : (List<Method>) this.d) {
                if(DynamicLoaderFallback.equalsMethods(method, adMethod)) {
                    for (Object arg : args) {
                        if(arg instanceof Ad) {
                            this.c.put(result, (Ad) arg);
                        }
                    }
                }
            }

            if(DynamicLoaderFallback.equalsMethods(method, this.e)) {
                this.c.put(args[1], (Ad)args[0]);
            }

            if(DynamicLoaderFallback.equalsMethods(method, this.f)) {
                this.c.put(args[1], (Ad)args[0]);
            }

            if(DynamicLoaderFallback.equalsMethods(method, this.g)) {
                DynamicLoaderFallback.reportError(proxy, this.c);
            }

            return result;
        }
    }
}
