/*
 * Declares no members and extends nothing explicitly.
 */
package org.torlarex.views;

class AlarmsComparator
{
}
