/*
 * A feature screen that adds no details and shows only its label and fun_type.
 */
package com.beltenix.clean

class MoreActivity : FeatureActivity()
