/*
 * A feature screen that shows only its label and fun_type.
 */
package com.beltenix.clean.wifi

import com.beltenix.clean.FeatureActivity

class NetworkSecurityScanActivity : FeatureActivity()
