# Map of Iran, read by TileMapConfig. Bounds in degrees times 100 (RecordCodec.toFixedPoint(..., 2)).
bottomLeftN=2500
bottomLeftE=4400
topRightN=4000
topRightE=6350
zoom=true
zoomLevels=2
# One value per zoom level: tile columns and rows, tile size in pixels.
cols=2,4
rows=2,4
imageWidths=128,128
imageHeights=128,128
