<?xml version="1.0" encoding="UTF-8"?>
<xsl:stylesheet version="1.0" xmlns:xsl="http://www.w3.org/1999/XSL/Transform">
	<xsl:output method="text"/>
	<!-- one case: the condition and this case's name; the case's blocks follow its case-start -->
	<xsl:template match="/root">
		<xsl:if test="case/id != 'one'"><xsl:text>&#10;else</xsl:text></xsl:if>
		<xsl:text>&#10;if (</xsl:text>
		<xsl:for-each select="condition">
			<xsl:call-template name="input"><xsl:with-param name="id" select="'value'"/></xsl:call-template>
		</xsl:for-each>
		<xsl:text> == </xsl:text><xsl:value-of select="case/name"/><xsl:text>)</xsl:text>
	</xsl:template>
	<xsl:template name="input">
		<xsl:param name="id"/>
		<xsl:choose>
			<xsl:when test="V/I/*[name()=$id]"><xsl:value-of select="V/I/*[name()=$id]"/></xsl:when>
			<xsl:otherwise><xsl:value-of select="*[name()=$id]"/></xsl:otherwise>
		</xsl:choose>
	</xsl:template>
</xsl:stylesheet>
