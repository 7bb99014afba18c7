// Stand-in for the billing helper: it only keeps the activity that purchases would be made from.
package com.billinghelper;

import android.content.Context;

public class BillingHelper
{
	static Context mContext;

	public static void setActivityContext(Context context)
	{
		mContext = context;
	}
}
