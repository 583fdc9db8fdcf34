/*
 * Subclasses the JPush common service without adding any behaviour.
 */
package com.jallenor.ok.jpush;

import cn.jpush.android.service.JCommonService;

public class PushService extends JCommonService
{

}
