// Stand-in for the in-app billing service: no store is reached, nothing is bought, every item stays unpaid.
package com.billinghelper;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class BillingService extends Service
{
	@Override
	public IBinder onBind(Intent intent)
	{
		return null;
	}
}
