// Stand-in for the SensorsData AspectJ runtime: the click hook woven into onClick; clicks are not tracked.
package com.sensorsdata.analytics.android.runtime;

import org.aspectj.lang.JoinPoint;

public class ViewOnClickListenerAspectj {

    private static final ViewOnClickListenerAspectj sInstance = new ViewOnClickListenerAspectj();

    public static ViewOnClickListenerAspectj aspectOf() {
        return sInstance;
    }

    public void onViewClickAOP(JoinPoint joinPoint) {
    }
}
