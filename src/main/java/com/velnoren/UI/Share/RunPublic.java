/*
 * Empty class with no members, holding no state or behaviour.
 */
package com.velnoren.UI.Share;

public class RunPublic
{
}
