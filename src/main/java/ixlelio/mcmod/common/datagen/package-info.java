/**
 * Marks every class in the datagen package as internal API, not meant for use outside this mod.
 */
@ApiStatus.Internal
package ixlelio.mcmod.common.datagen;

import org.jetbrains.annotations.ApiStatus;
