package org.torlarex.model;

/**
 * Marker interface for models that can act as a host.
 */
public interface IHostModel {

}
