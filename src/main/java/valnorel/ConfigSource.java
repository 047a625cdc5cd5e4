/*
 * Three configuration source choices, with NO first at ordinal zero.
 */
package valnorel;

public enum ConfigSource
{
	NO,
	USE_DEFAULT,
	USE_CUSTOM
};
