<?xml version="1.0" encoding="UTF-8"?>
<xsl:stylesheet version="1.0" xmlns:xsl="http://www.w3.org/1999/XSL/Transform">
	<xsl:output method="text"/>
	<xsl:template match="/*">
		<xsl:text>&#10;Integer result_</xsl:text><xsl:value-of select="ID"/><xsl:text> = </xsl:text>
		<xsl:value-of select="Name"/><xsl:text>(</xsl:text>
		<xsl:for-each select="prop[type='I']">
			<xsl:if test="position() > 1"><xsl:text>, </xsl:text></xsl:if>
			<xsl:variable name="id" select="id"/>
			<xsl:for-each select="../V/I/*[name()=$id]"><xsl:value-of select="."/></xsl:for-each>
			<xsl:if test="not(../V/I/*[name()=$id])"><xsl:value-of select="value"/></xsl:if>
		</xsl:for-each>
		<xsl:text>);</xsl:text>
	</xsl:template>
</xsl:stylesheet>
