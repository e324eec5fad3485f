/*
 * A feature screen that adds no details to FeatureActivity: it shows its label and fun_type only.
 */
package com.beltenix.clean.function

import com.beltenix.clean.FeatureActivity

class AlreadyCleanActivity : FeatureActivity()
