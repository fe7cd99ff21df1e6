/*
 * Empty class with no fields or methods, holding no state or behaviour.
 */
package com.fennorix.xjy.autoeq;

public class DataBindingTriggerClass {
}
