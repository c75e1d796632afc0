/*
 * Shared fragment superclass for the app's pages; it adds no behaviour to Fragment.
 */
package com.tools.app.base

import androidx.fragment.app.Fragment

open class BaseFragment : Fragment()
