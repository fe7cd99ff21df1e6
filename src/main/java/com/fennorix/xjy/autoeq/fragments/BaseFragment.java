/*
 * Empty Fragment subclass that the fragments shown here extend; it adds no behavior.
 */
package com.fennorix.xjy.autoeq.fragments;

import androidx.fragment.app.Fragment;

public class BaseFragment extends Fragment {
}
