<?xml version="1.0" encoding="UTF-8"?>
<xsl:stylesheet version="1.0" xmlns:xsl="http://www.w3.org/1999/XSL/Transform">
	<xsl:output method="text"/>
	<xsl:template match="/*">
		<xsl:variable name="type" select="prop[id='out']/dataType"/>
		<xsl:text>&#10;</xsl:text><xsl:value-of select="$type"/><xsl:text> out_</xsl:text><xsl:value-of select="ID"/>
		<xsl:text> = (</xsl:text><xsl:value-of select="$type"/><xsl:text>) </xsl:text>
		<xsl:call-template name="input"><xsl:with-param name="id" select="'in'"/></xsl:call-template>
		<xsl:text>;</xsl:text>
	</xsl:template>

	<!-- an input: the name of what is connected to it, else its own value -->
	<xsl:template name="input">
		<xsl:param name="id"/>
		<xsl:choose>
			<xsl:when test="V/I/*[name()=$id]"><xsl:value-of select="V/I/*[name()=$id]"/></xsl:when>
			<xsl:otherwise><xsl:value-of select="prop[id=$id]/value"/></xsl:otherwise>
		</xsl:choose>
	</xsl:template>
</xsl:stylesheet>
