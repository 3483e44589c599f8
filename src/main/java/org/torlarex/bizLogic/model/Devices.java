/*
 * Business entry with only the inherited name, listener support and data type list.
 */
package org.torlarex.bizLogic.model;

public class Devices extends AbsBizModel{

}
