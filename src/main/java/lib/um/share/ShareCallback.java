/*
 * Two result callbacks for a share; neither one passes any data.
 */
package lib.um.share;

/**
 * 分享结果
 */
public interface ShareCallback {

    void onSuccess();

    void onFailure();
}
