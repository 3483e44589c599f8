<?xml version="1.0" encoding="UTF-8"?>
<xsl:stylesheet version="1.0" xmlns:xsl="http://www.w3.org/1999/XSL/Transform">
	<xsl:output method="text"/>
	<!-- N: the method's head, E: the end of its body, Y: nothing -->
	<xsl:template match="/*[initElement='N']">
		<xsl:text>&#10;Integer </xsl:text><xsl:value-of select="Name"/><xsl:text>(</xsl:text>
		<xsl:for-each select="prop[type='I']">
			<xsl:if test="position() > 1"><xsl:text>, </xsl:text></xsl:if>
			<xsl:value-of select="dataType"/><xsl:text> </xsl:text><xsl:value-of select="id"/>
		</xsl:for-each>
		<xsl:text>)</xsl:text>
	</xsl:template>
	<xsl:template match="/*[initElement='E']">
		<xsl:text>&#10;return </xsl:text><xsl:value-of select="prop[type='I'][1]/id"/><xsl:text>;</xsl:text>
	</xsl:template>
	<xsl:template match="/*" priority="-1"/>
</xsl:stylesheet>
