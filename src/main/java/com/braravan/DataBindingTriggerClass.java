package com.braravan;

/**
 * Dummy file added to trigger DataBinding
 */
public class DataBindingTriggerClass {

}
