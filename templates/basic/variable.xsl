<?xml version="1.0" encoding="UTF-8"?>
<xsl:stylesheet version="1.0" xmlns:xsl="http://www.w3.org/1999/XSL/Transform">
	<xsl:output method="text"/>
	<!-- Y: the definition, written once at the top of the program; N: nothing where it stands -->
	<xsl:template match="/*[initElement='Y']">
		<xsl:text>&#10;</xsl:text><xsl:value-of select="prop[id='value']/dataType"/><xsl:text> </xsl:text>
		<xsl:value-of select="Name"/><xsl:text> = </xsl:text><xsl:value-of select="prop[id='value']/value"/><xsl:text>;</xsl:text>
	</xsl:template>
	<xsl:template match="/*" priority="-1"/>
</xsl:stylesheet>
