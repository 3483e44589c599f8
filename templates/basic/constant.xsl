<?xml version="1.0" encoding="UTF-8"?>
<xsl:stylesheet version="1.0" xmlns:xsl="http://www.w3.org/1999/XSL/Transform">
	<xsl:output method="text"/>
	<xsl:template match="/*">
		<xsl:text>&#10;Integer out_</xsl:text><xsl:value-of select="ID"/>
		<xsl:text> = </xsl:text><xsl:value-of select="prop[id='out']/value"/><xsl:text>;</xsl:text>
	</xsl:template>
</xsl:stylesheet>
