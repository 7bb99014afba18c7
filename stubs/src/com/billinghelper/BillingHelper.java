// Stand-in for the billing helper: no purchase is made, so it needs no activity.
package com.billinghelper;

import android.content.Context;

public class BillingHelper
{
	public static void setActivityContext(Context context)
	{
	}
}
