/*
 * Registers a service that adds nothing to PushCidService.
 */
package com.ixtetix.app.services;

import lib.hd.getui.PushCidService;

public class CCPushCidService extends PushCidService {
}
