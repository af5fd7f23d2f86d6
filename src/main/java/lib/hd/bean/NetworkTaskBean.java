/*
 * Declares a value bean whose keys are the TNetworkTaskBean enum constants, built on EnumsValue.
 */
package lib.hd.bean;

import lib.self.bean.EnumsValue;

public class NetworkTaskBean extends EnumsValue<NetworkTaskBean.TNetworkTaskBean> {
    public enum TNetworkTaskBean {what, networkTask, delayMillis, retryTimes, needDelayTimes}
}
