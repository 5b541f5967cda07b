/*
 * Integration tests that drive the example NoteService and NoteRepository through the full Spring
 * Boot context, covering null rejection, batch validation, lookups by id, and/or searches, time
 * sorting and the filterCloumn save. Spring's test support rolls back the transaction of each test
 * method, so rows added in one test are not seen by the next.
 */
package live.jialing.example;

import static org.assertj.core.api.Assertions.assertThat;
import static org.assertj.core.api.Assertions.assertThatThrownBy;

import com.google.common.collect.ImmutableMap;

import freemarker.template.utility.NullArgumentException;

import java.time.LocalDateTime;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import javax.annotation.Resource;
import javax.validation.ConstraintViolationException;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.test.context.junit4.SpringRunner;
import org.springframework.transaction.annotation.Transactional;

/**
 * BaseDomainService and CustomSimpleJpaRepository, through the example's NoteService and NoteRepository.
 */
@RunWith(SpringRunner.class)
@SpringBootTest(classes = ExampleApplication.class)
@Transactional
public class BaseDomainServiceTest {

    @Resource
    private NoteService noteService;

    @Resource
    private NoteRepository noteRepository;

    /**
     * Builds an unsaved Note, and a null id marks it as new so the repository inserts it.
     */
    private static Note note(Long id, String title, String createBy, LocalDateTime createDate) {
        Note note = new Note();
        note.setId(id);
        note.setTitle(title);
        note.setCreateBy(createBy);
        note.setCreateDate(createDate);
        return note;
    }

    /**
     * Saves a new Note through the service, so the returned Note carries the generated id that
     * later lookups use.
     */
    private Note add(String title, String createBy) {
        return noteService.add(note(null, title, createBy, null));
    }

    @Test
    public void nullArgumentsAreRefused() {
        // Both add and remove must reject null with freemarker's NullArgumentException.
        assertThatThrownBy(() -> noteService.add(null)).isInstanceOf(NullArgumentException.class);
        assertThatThrownBy(() -> noteService.remove(null)).isInstanceOf(NullArgumentException.class);
    }

    @Test
    public void batchAddWithOneInvalidSavesNone() {
        // The second note's empty title breaks the NotBlank constraint on title.
        List<Note> notes = Arrays.asList(note(null, "a", null, null), note(null, "", null, null));
        assertThatThrownBy(() -> noteService.batchAdd(notes))
                .isInstanceOf(ConstraintViolationException.class).hasMessageContaining("title: ");
        // Not even the valid first note was stored, because the whole batch must be validated
        // before any save.
        assertThat(noteRepository.count()).isZero();
    }

    @Test
    public void batchEditValidatesThenSavesAll() {
        Long a = add("a", null).getId();
        Long b = add("b", null).getId();
        // b gets a blank title, so the batch fails and a must keep its old title "a".
        assertThatThrownBy(() -> noteService.batchEdit(Arrays.asList(note(a, "a2", null, null), note(b, "", null, null))))
                .isInstanceOf(ConstraintViolationException.class);
        assertThat(noteService.findByPK(a).getTitle()).isEqualTo("a");

        // With both titles valid, every note in the batch is updated.
        noteService.batchEdit(Arrays.asList(note(a, "a2", null, null), note(b, "b2", null, null)));
        assertThat(noteService.findByPK(a).getTitle()).isEqualTo("a2");
        assertThat(noteService.findByPK(b).getTitle()).isEqualTo("b2");
    }

    @Test
    public void batchRemoveAndFindByPKs() {
        Note a = add("a", null);
        Note b = add("b", null);
        add("c", null);
        // An empty id list must yield an empty result rather than an error.
        assertThat(noteService.findByPKs(Collections.emptyList())).isEmpty();
        // Note does not override equals, so this compares by identity and passes only if the
        // lookup returns the same instances that add returned in this transaction.
        assertThat(noteService.findByPKs(Arrays.asList(a.getId(), b.getId()))).containsOnly(a, b);

        noteService.batchRemove(Arrays.asList(a, b));
        // Only c remains after a and b are removed by passing the entities themselves.
        assertThat(noteService.findAll()).extracting(Note::getTitle).containsExactly("c");
    }

    @Test
    public void searchesLinkConditionsWithAndOrOr() {
        add("alpha", "bob");
        add("alpha", "carl");
        add("zed", "bob");
        // Gives two conditions: title like %alp% and createBy like %bob%.
        Map<String, Object> params = ImmutableMap.of("title", "alp", "createBy", "bob");
        // Joined with and, only alpha by bob matches both, so the total is 1.
        assertThat(noteService.findPage(params, 1, 10, null).getTotalElements()).isEqualTo(1);
        // Joined with or, alpha by bob and alpha by carl match on title and zed by bob matches on
        // createBy, so the total is 3.
        assertThat(noteService.findPageByQuick(params, 1, 10, null).getTotalElements()).isEqualTo(3);
        // With the same params, the single note matching both conditions is the one by bob.
        assertThat(noteService.findOne(params).getCreateBy()).isEqualTo("bob");
    }

    @Test
    public void findAllSortedByTimeGivesNewestFirst() {
        // A fixed reference time; only the relative order of the three create dates matters.
        LocalDateTime now = LocalDateTime.of(2026, 12, 1, 10, 0);
        noteService.add(note(null, "old", null, now.minusDays(1)));
        noteService.add(note(null, "new", null, now));
        noteService.add(note(null, "older", null, now.minusDays(2)));
        // Sort key "time" must give newest create date first, so the order new, old, older differs
        // from the insertion order old, new, older.
        assertThat(noteService.findAll(Collections.emptyMap(), "time"))
                .extracting(Note::getTitle).containsExactly("new", "old", "older");
    }

    @Test
    public void namedFilterCloumnKeepsStoredValue() {
        Long id = add("a", "alice").getId();
        // Saving with filterCloumn createBy keeps the stored "alice" while the new title "b" is
        // written.
        noteRepository.saveAndFlush("createBy", note(id, "b", "bob", null));
        assertThat(noteRepository.findOne(id).getCreateBy()).isEqualTo("alice");
        assertThat(noteRepository.findOne(id).getTitle()).isEqualTo("b");

        // A blank filter name skips the copy, so createBy "carl" is saved.
        noteRepository.saveAndFlush("", note(id, "c", "carl", null));
        assertThat(noteRepository.findOne(id).getCreateBy()).isEqualTo("carl");
    }
}
