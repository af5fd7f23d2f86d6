package lib.hd.network.response;

/**
 * 全局错误码Response
 */

public class ErrorCodeResponse extends BaseResponse<String>
{

}
