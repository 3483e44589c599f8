package org.torlarex.model;

/**
 * One parameter of a block.
 */
public class Parameter {

}
