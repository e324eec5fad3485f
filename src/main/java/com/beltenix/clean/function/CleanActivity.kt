/*
 * A feature screen that shows just its label and the fun_type it was started with.
 */
package com.beltenix.clean.function

import com.beltenix.clean.FeatureActivity

class CleanActivity : FeatureActivity()
