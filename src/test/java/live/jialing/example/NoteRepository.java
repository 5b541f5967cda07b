/*
 * Spring Data repository for Note, whose save-with-filter methods come from the configured
 * CustomSimpleJpaRepository base class.
 */
package live.jialing.example;

import live.jialing.core.data.jpa.CustomJpaRepository;

public interface NoteRepository extends CustomJpaRepository<Note, Long> {
}
